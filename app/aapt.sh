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

# Debian's aapt predates navigation resources: the app's graphs are linked as xml resources
# (references to them rewritten), and R gets a navigation class naming the same ids. It also reads
# an @id only after its @+id, so every @id may declare it.
res="$target/res"
rm -rf "$res" && cp -r "$root/src/main/res" "$res"
if [ -d "$res/navigation" ]; then
  mkdir -p "$res/xml" && mv "$res"/navigation/*.xml "$res/xml/" && rmdir "$res/navigation"
  { grep -rl '@navigation/' "$res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
{ grep -rl '"@id/' "$res" || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'

# The manifest names the version the build gives (the pom's, the first argument).
manifest="$target/AndroidManifest.xml"
sed "s#android:versionCode=\"1\"#& android:versionName=\"${1:?the version}\"#" "$root/src/main/AndroidManifest.xml" > "$manifest"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  -S "$res" "${args[@]}" \
  -I "$target/compiler-plugins/android-34.jar" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_" 2>&1 | { grep -v "nothing matches overlay file" || true; }

if [ -d "$root/src/main/res/navigation" ]; then
  python3 - "$gen/com/valsatix/android/R.java" "$root/src/main/res/navigation" <<'PY'
import os, re, sys
r_java, nav = sys.argv[1], sys.argv[2]
src = open(r_java).read()
xml = re.search(r"public static final class xml \{(.*?)\n    \}", src, re.S).group(1)
names = {f[:-4] for f in os.listdir(nav) if f.endswith(".xml")}
fields = [l for l in xml.splitlines() if re.search(r"int (\w+)=", l) and re.search(r"int (\w+)=", l).group(1) in names]
block = "    public static final class navigation {\n" + "\n".join(fields) + "\n    }\n"
open(r_java, "w").write(src.replace("    public static final class xml {", block + "    public static final class xml {", 1))
PY
fi

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.valsatix.android
PROPS
