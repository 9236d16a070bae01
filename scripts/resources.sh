#!/usr/bin/env bash
# Puts the support library aars on the class path and builds R and the binary resources with aapt.
# Compile aars (target/aar) go to target/classes, test-only aars (target/aar-test) to target/test-classes.
set -e
cd "$(dirname "$0")/.."
root=$(pwd)
res=() packages=()
unpack() { # $1 folder of aars, $2 where their classes go
    mkdir -p "$2"
    for aar in "$root/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$root/target/aar-unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2" && jar xf "$jar")
        done
        if [ "$1" = target/aar ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
    rm -rf "$2/META-INF"
}
unpack target/aar "$root/target/classes"
unpack target/aar-test "$root/target/test-classes"
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$extra" \
    -J target/generated-sources/r -F target/resources.ap_
