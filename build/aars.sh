#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aars,
# puts their classes into target/classes, then lets Debian's aapt make R for the app, for the
# library part (com.elbedor.app.aphone.cn.directseller) and for each AAR with resources, and the
# resource package (target/app.ap_) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
framework_res=$1
mkdir -p target/classes target/aar target/generated-sources/r
res_dirs=()
packages=(com.elbedor.app.aphone.cn.directseller)
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -qo "$jar" -d target/classes -x 'META-INF/*' || [ $? = 11 ]; }
        done
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages+=("$package")
        # AndroidX 1.0.0 holds the same resources as support 28.0.0, which aapt won't take twice
        case $package in androidx.*) ;; *) res_dirs+=(-S "$dir/res") ;; esac
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I "$framework_res" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/app.ap_
