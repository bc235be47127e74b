#!/bin/bash
# Unpacks the AAR dependencies: their classes go beside the compiled classes, their resources are
# compiled with the app's by Debian's aapt, which writes R.java for each package and the resource apk
# that Robolectric reads through test_config.properties.
set -e
T=${1:-target}
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
args=(); pkgs=(com.mm.framework com.chad.library cn.smssdk.gui)
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -q -o "$a" -d "$d"
  # exit 11: a jar that holds nothing but META-INF
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for a in $T/aar-test/*.aar; do
  [ -f "$a" ] || continue
  unzip -q -o -p "$a" classes.jar > $T/tmp.jar && unzip -q -o $T/tmp.jar -d $T/test-classes -x 'META-INF/*'
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages $extra -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sytaren.youmo
P
