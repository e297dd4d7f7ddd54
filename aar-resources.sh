#!/usr/bin/env bash
# Run by the build (maven-antrun-plugin): aar-resources.sh FRAMEWORK_RES_APK AAR...
# Unpacks each AAR, puts its classes.jar and libs/*.jar into target/classes, makes R for the app and
# the AARs with Debian's aapt, and the resource apk that Robolectric reads (target/app.ap_).
set -euo pipefail
framework=$1; shift
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(); pkgs=(); i=0
for aar in "$@"; do
  dir=target/aar/$((i++))
  unzip -qo "$aar" -d $dir
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d $dir/res ]; then
    res+=(-S $dir/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$framework" -J target/generated-sources/r -F target/app.ap_
echo "android_resource_apk=$PWD/target/app.ap_" > target/test-classes/com/android/tools/test_config.properties
