#!/bin/bash
# Generates R.java (app + every AAR package that has resources) and a binary resources apk with Debian's aapt (v1),
# then writes Robolectric's test_config.properties.  usage: aapt-r.sh <module basedir> <app package>
set -euo pipefail
APP=$(cd "$1" && pwd); PKG=$2
T=$APP/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aars"
mkdir -p "$T/aars"
for aar in "$T"/aar-files/*.aar; do
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$T/aars/$(basename "$aar" .aar)" 2>/dev/null || true
done
# names of the attrs framework-res.apk (API 29) knows, then make the AAR res digestible for aapt v1
aapt dump resources "$FW" | sed -n -E 's/^ +spec resource 0x0101[0-9a-f]{4} android:attr\/([A-Za-z0-9_]+):.*/\1/p' | sort -u > "$T/framework-attrs.txt"
rm -rf "$T/aars-res"
java "$(dirname "$0")/AarRes.java" "$T/aars" "$T/aars-res" "$T/framework-attrs.txt" 29
S_ARGS=(-S "$APP/src/main/res")
PKGS=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && S_ARGS+=(-S "$T/aars-res/$(basename "$d")/res")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$PKG" | paste -sd:):com.telnovan.huangmei:com.couplower.commonui
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP/src/main/AndroidManifest.xml" "${S_ARGS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  --min-sdk-version 24 --target-sdk-version 34 \
  -F "$T/resources.ap_"
CFG=$T/test-classes/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$APP/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
