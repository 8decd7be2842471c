#!/usr/bin/env bash
# Runs in generate-sources: copies the sources, unpacks the AAR libraries
# onto the class path and makes R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/java $T/aar-x && mkdir -p $T/java $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
cp -r src/main/java/. $T/java/

resdirs=() packages=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); x=$T/aar-x/$name
    [ $scope = test ] && [ -d "$x" ] && continue
    unzip -q -o "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$out"
    for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out"; done
    if [ $scope = main ]; then
      # aapt v1 reads <item type="id"> but not the short <id> tag of newer AARs.
      [ -d "$x/res/values" ] && sed -i 's/<id name=/<item type="id" name=/g' "$x"/res/values/*.xml
      [ -d "$x/res" ] && resdirs+=(-S "$x/res")
      if [ -s "$x/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --custom-package com.tornevo.core \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
