package com.dravonex.base;

public final class R {
    private R() {}
}
