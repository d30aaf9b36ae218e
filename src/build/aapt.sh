#!/usr/bin/env bash
# Called by Maven (pom.xml, generate-sources). Unpacks the AARs that Maven copied to
# target/aar, puts their classes in target/classes and runs Debian's aapt over the app's
# resources and theirs: R for the app and for each library that reads its own R, and
# target/resources.ap_, which Robolectric loads.
set -euo pipefail
shopt -s nullglob
basedir=$1 framework=$2
target=$basedir/target
mkdir -p "$target/classes" "$target/generated-sources/r"
res=() packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 knows neither <id name=...> nor a format on an android: attribute
        values=("$dir"/res/values*/*.xml)
        [ ${#values[@]} -eq 0 ] || sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' "${values[@]}"
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" \
    -S "$basedir/src/main/res" "${res[@]}" -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
