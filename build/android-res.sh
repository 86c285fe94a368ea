#!/usr/bin/env bash
# Android resources without Gradle: unpacks every AAR that Maven copied to <build>/aars, puts its classes on the
# class path (<build>/classes), compiles the app's and each AAR's res with aapt2, links them against the framework,
# and writes R.java for the app and every library package plus the resource package Robolectric reads.
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$build/aars unpacked=$build/aars-unpacked compiled=$build/aapt2 gen=$build/generated-sources/r
mkdir -p "$unpacked" "$compiled" "$gen" "$build/classes"
libs=() packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$compiled/$name.zip"
        fi
        touch "$dir/.done"
    fi
    if [ -f "$compiled/$name.zip" ]; then
        libs+=(-R "$compiled/$name.zip")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
rm -f "$compiled/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$compiled/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
    -A "$root/src/main/assets" "${libs[@]}" "$compiled/app.zip" --java "$gen" --extra-packages "$extra" -o "$build/resources.ap_"
