#!/usr/bin/env bash
# Build step run by Maven: unpacks the AARs that Maven copied into target/aars (main) and
# target/test-aars (test), puts their classes on the class path, and makes R and the resource
# apk with aapt from the app's res and every AAR's res.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=()
pkgs=()
for d in $t/aars/*/ $t/test-aars/*/; do
    n=$(basename "$d")
    out=$t/classes
    if [[ $d == $t/test-aars/* ]]; then
        [ -d "$t/aars/$n" ] && continue
        out=$t/test-classes
    fi
    unzip -qo "$d"*.aar -d "$d"
    mkdir -p $out
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    if [ -d "$d"res ]; then
        res+=(-S "${d}res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
    fi
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
