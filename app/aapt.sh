#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' res/ through Debian's aapt: writes R.java for the app, for
# com.calvadex.live, com.instabug.all and every library package, the resource APK Robolectric loads,
# and Robolectric's test_config.properties.  Usage: aapt.sh <output dir> (default: app/target)
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/app/target}
aars=$root/libs/target/aar
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
res=(-S "$root/src/main/res")
# material's res before appcompat's: with several -S the first match wins.
for d in "$aars"/material-*/res "$aars"/*/res; do
  [ -d "$d" ] && [[ " ${res[*]} " != *" $d "* ]] && res+=(-S "$d")
done
pkgs=com.calvadex.live:com.instabug.all
for m in "$aars"/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ -d "$(dirname "$m")/res" ] && pkgs=$pkgs:$p
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$out/generated-sources/r" --extra-packages "$pkgs" -F "$out/resources.ap_"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.syretro.android
PROPS
