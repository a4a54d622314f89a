#!/usr/bin/env bash
# Runs inside `mvn generate-sources` (exec-maven-plugin). Inputs written by the
# maven-dependency-plugin before it:
#   target/aar-main.txt : ':'-separated paths of compile/runtime-scope AARs, in Maven's resolution order
#   target/aar-all.txt  : same for every scope (adds test AARs such as androidx.test:monitor)
# Does:
#   1. unzips each AAR to target/aar/<name>/, copies its classes.jar (+ libs/*.jar) content
#      into target/classes (main AARs) or target/test-classes (test-only AARs)
#   2. runs Debian's aapt 10 once over src/main/res + every AAR's res/ -> R.java for the app
#      package and for each library package, and target/resources.ap_ (binary resources)
#   3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
set -euo pipefail
BASEDIR=${1:?basedir}
FRAMEWORK_RES=${2:-/usr/share/android-framework-res/framework-res.apk}
T="$BASEDIR/target"
AAPT=$(command -v aapt || true)
[ -n "$AAPT" ] || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/src-main"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
IFS=':' read -r -a MAIN <<< "$(cat "$T/aar-main.txt")"
IFS=':' read -r -a ALL  <<< "$(cat "$T/aar-all.txt")"

declare -A IS_MAIN=()
for a in "${MAIN[@]}"; do [ -n "$a" ] && IS_MAIN["$a"]=1; done

RES_ARGS=(); PKGS=()
for aar in "${ALL[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # aapt2-era syntax that aapt 10 rejects, rewritten to its aapt1 form:
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (re-typing a framework attr)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      #  forward "@id/x" (declared later in the file by @+id/x) -> "@+id/x"  (aapt1 needs ids declared first)
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    fi
    touch "$d/.done"
  fi
  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  if [ -n "${IS_MAIN[$aar]:-}" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(printf "%s\n" "${PKGS[@]}" | sort -u | paste -sd: -)

ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)
# the app's own R goes to its own source root: Kotlin gets only that one (the ~25 library R
# classes of ~10k fields each only need javac, and would slow kotlinc down)
rm -rf "$T/generated-sources/r-app"; mkdir -p "$T/generated-sources/r-app/${PKG//.//}"
mv "$T/generated-sources/r/${PKG//.//}/R.java" "$T/generated-sources/r-app/${PKG//.//}/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
