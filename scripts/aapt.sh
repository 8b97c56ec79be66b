#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied to
# target/aar, puts their classes where javac and the tests see them (target/classes), and makes
# R (for the app and each library) and the compiled resources with Debian's aapt, then points
# Robolectric at them through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
res=(-S src/main/res)
packages=()
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
for aar in $out/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d $out/classes; fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $out/generated-sources/r -F $out/resources.ap_ 2>&1 | { grep -v 'nothing matches overlay file' || true; }
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evberex.firebase
PROPERTIES
