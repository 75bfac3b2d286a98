#!/usr/bin/env bash
# The Android part of the build, run by Maven before compiling: unpacks the AARs that
# copy-dependencies put in target/aar, makes R.java for the plug-ins and the AARs and the resource
# package that Robolectric reads with aapt, and writes one manifest-only jar whose Class-Path holds
# the class path that Maven passes ($2) and every AAR's classes.
set -euo pipefail
shopt -s nullglob
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $framework ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi

res=(-S src/main/res)
packages=ru.welrotro.moon.auth.googleid:ru.welrotro.moon.auth.yandexid
packages+=:ru.welrotro.moon.billing.yookassa.sdk:ru.welrotro.moon.billing.yookassa.webview
jars=${2//:/ }
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        jars+=" $jar"
    done
    [ -d "$dir/res" ] || continue
    # aapt v1 knows only the long form of an id declaration
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    fi
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $framework \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.ap_" \
    "$PWD/src/main/AndroidManifest.xml" >"$target/test-classes/com/android/tools/test_config.properties"

# A manifest line holds at most 72 bytes: the rest goes on lines that start with a space.
{
    echo 'Manifest-Version: 1.0'
    echo "Class-Path: $jars" | fold -w 70 | sed '2,$s/^/ /'
} >"$target/classpath.mf"
jar cfm "$target/android-classpath.jar" "$target/classpath.mf"
