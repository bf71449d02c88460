#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's res/ through Debian's aapt (Android 10's):
# makes com.lorvafen.R and each library's own R (Java sources in $4), the resource apk ($5) and the
# com/android/tools/test_config.properties ($6) through which Robolectric loads that apk. $8 lists
# more packages that get an R: those of the libraries that stubs/ stands in for.
# Usage: aapt.sh <manifest> <app res> <unpacked aars> <R out> <apk out> <test config out> <work dir> <packages>
set -euo pipefail
manifest=$1 appres=$2 aars=$3 gen=$4 apk=$5 config=$6 work=$7 more=${8:-/dev/null}
rm -rf "$gen" "$work" && mkdir -p "$gen" "$work" "$(dirname "$apk")" "$config/com/android/tools"
# Android 10's aapt knows no navigation resources: each graph (the app's and the libraries') goes in
# as an xml resource, and R.navigation (added below to every R) names the same ids.
navs=()
navigation_as_xml() {
  [ -d "$1/navigation" ] || return 0
  mkdir -p "$1/xml"
  for f in "$1/navigation"/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$1/xml/"; done
  rmdir "$1/navigation"
}
cp -r "$appres" "$work/app"
navigation_as_xml "$work/app"
args=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  # aapt2 writes <id name="x"/> in values; Android 10's aapt reads the same resource as <item type="id">.
  cp -r "$dir/res" "$work/$name"
  { grep -rl '<id name=' "$work/$name" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
  navigation_as_xml "$work/$name"
  # aapt2 also takes ids defined further down and @navigation references.
  { grep -rlE '"@id/|@navigation/' "$work/$name" || true; } | xargs -r sed -i -e 's#"@id/#"@+id/#g' -e 's#@navigation/#@xml/#g'
  args+=(-S "$work/$name")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
packages+=($(grep -v '^#' "$more" || true))
extra=$(IFS=:; echo "${packages[*]}")
assets=$(dirname "$appres")/assets
[ -d "$assets" ] && args+=(-A "$assets")
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$work/app" "${args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$apk"
if [ ${#navs[@]} -gt 0 ]; then
  lines="    public static final class navigation {"
  for n in "${navs[@]}"; do lines+=" public static final int $n = xml.$n;"; done
  for r in $(find "$gen" -name R.java); do
    sed -i '$ d' "$r" && printf '%s }\n}\n' "$lines" >> "$r"
  done
fi
cat > "$config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$manifest
android_custom_package=com.lorvafen
PROPS
