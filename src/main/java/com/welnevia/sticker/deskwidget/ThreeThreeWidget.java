/*
 * Inherits all behaviour from StickerWidgetProvider and adds no code of its own.
 */
package com.welnevia.sticker.deskwidget;

public class ThreeThreeWidget extends StickerWidgetProvider {
}
