#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths,
# and runs aapt once for R.java (app and libraries) and the resource APK Robolectric reads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)
unpacked=$target/aar-unpacked
classes=$target/classes
testclasses=$target/test-classes
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$classes" "$testclasses" "$gen"

unpack() { # aar, classes folder
    local name dir
    name=$(basename "$1" .aar)
    dir=$unpacked/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    return 0
}

res_args=()
packages=()
for aar in "$target"/aars/main/*.aar; do
    unpack "$aar" "$classes"
    dir=$unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# AARs that only the tests bring: the test list minus the main list.
for aar in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$testclasses"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.global.coders.spartanapp
EOF
