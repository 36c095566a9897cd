#!/bin/bash
# Unpacks the AAR libraries Maven copied to target/aars, puts their classes on the class path
# (target/classes), and has Debian's aapt build the resource apk and every R class from the app's
# and the libraries' resources. Robolectric finds the apk through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
packages=()
libres=()
for aar in $T/aars/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
        done
        if [ -d "$dir/res" ]; then
            # aapt 10 reads neither aapt2's short forms nor material's v31 resources.
            rm -rf "$dir"/res/*-v31
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
                -e 's#"@id/#"@+id/#g' \
                -e 's#<dimen name="(m3_fab_corner_size)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        libres+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fentefen.hairstyle.images
EOF
