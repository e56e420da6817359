#!/usr/bin/env bash
# Unpacks the aars that Maven copied to target/dependency: classes to target/classes, res/ and
# packages to aapt, which makes the R classes (target/r) and the resource apk for Robolectric.
set -eu
cd target
rm -rf aar r
mkdir -p aar r classes
res=(-S ../src/main/res)
pkgs=()
for f in dependency/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=($(sed -n 's/.* package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
