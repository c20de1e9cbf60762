#!/bin/bash
# Unpack AAR dependencies (list written by dependency:build-classpath), put their
# classes on the class path (target/classes), run aapt over app + AAR res to make
# R.java for every package and a binary resource APK for Robolectric.
# usage: android-res.sh <basedir> <android framework res apk/jar for aapt -I> <app package> <more R packages, colon-separated>
set -euo pipefail
B=$1; IRES=$2; APP_PKG=$3; MORE_PKGS=${4:-}
T=$B/target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
pkgs=(); resargs=(); resdirs=()
for aar in $(tr ':' '\n' < "$T/aar-classpath.txt"); do
  [ -f "$aar" ] || continue
  d=$T/aars/$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" 
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res"); resdirs+=("$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
# make aapt2-era AAR resources digestible for aapt v1
java "$(dirname "$0")/AarResCompat.java" "${resdirs[@]}"
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")${MORE_PKGS:+:$MORE_PKGS}
aapt package -f --auto-add-overlay -m \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I "$IRES" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#pkgs[@]} AARs, R for $APP_PKG + $extra"
