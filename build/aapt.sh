#!/bin/sh
# Generates R (app and AAR packages) and target/resources.ap_ with Debian's aapt, and the
# test_config.properties through which Robolectric finds the manifest, resources and assets.
set -e
b="$1"; t="$2"
res=""; pkgs=""
for d in "$t"/aar-res/*; do
  [ -d "$d/res" ] || continue
  res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs="$pkgs${pkgs:+:}$p"
done
mkdir -p "$t/generated-sources/r" "$b/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$b/src/main/AndroidManifest.xml" -S "$b/src/main/res" $res \
  ${pkgs:+--extra-packages $pkgs} -I /usr/share/android-framework-res/framework-res.apk \
  -A "$b/src/main/assets" -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$b/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$b/src/main/assets
android_custom_package=com.ss.android.article.video.landscape
P
