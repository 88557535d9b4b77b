#!/usr/bin/env bash
# Links the app's resources with every library's (Debian's aapt), writes R for the app and for each
# library package, and hands the linked resources to Robolectric (test_config.properties).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root="$here/.."
target="$here/target"
aars="$root/libs/target/aar"
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen" "$target/test-config/com/android/tools"

args=()
packages=()
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" \
  -I "$target/compiler-plugins/android-34.jar" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_" 2>&1 | { grep -v "nothing matches overlay file" || true; }

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.valsatix.android
PROPS
