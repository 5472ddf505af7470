#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin listed in target/aars.txt,
# puts their classes on the class path (target/classes; test AARs into target/test-classes), makes Debian's
# aapt (v1) accept their res, links the app's resources into target/resources.ap_ and writes R for the app
# and for each library package, plus Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
T=$base/target
G=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$G" "$T/classes" "$T/test-classes"
IFS=: read -ra aars < "$T/aars.txt" || true
resdirs=()
for a in "${aars[@]}"; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    case "$n" in monitor-*|espresso-idling-resource-*|tracing-1.1*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"
        unzip -q -o "$a" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
        [ -d "$d/res" ] && python3 scripts/aarres.py "$d/res"
        touch "$d/.done"
    fi
    [ "$out" = "$T/classes" ] && [ -d "$d/res" ] && resdirs+=(-S "$d/res")
done

# A tiny 'android' package for the framework names newer than framework-res.apk (API 29), at their real ids.
if [ ! -f "$T/android-stub.apk" ]; then
    python3 scripts/androidstub.py "$T" "$FW"
fi

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/rtxt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
    -I "$T/android-stub.apk" -I "$FW" \
    -J "$G" -F "$T/resources.ap_" --output-text-symbols "$T/rtxt" 2> >(grep -v "ResourceType W" >&2)

python3 scripts/attrids.py "$T/resources.ap_" "$T/rtxt/R.txt"
python3 scripts/libr.py "$T" "$G"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ralsarix.ilauncher.lite
PROPS
