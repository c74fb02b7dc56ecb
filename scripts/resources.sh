#!/usr/bin/env bash
# Puts the classes of every unpacked AAR on the class path and builds the app's resources with
# Debian's aapt: the R classes (for the app and every library package) and target/resources.ap_,
# then tells Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for aar in "$T"/aars/*.aar; do
  dir="${aar%.aar}"
  # Each AAR is unpacked once; its classes join target/classes.
  [ -d "$dir" ] && continue
  case "$aar" in
    # Album is built on the support library: Jetifier (its class path is $1) converts it to AndroidX.
    */com.yanzhenjie.album-*) java -cp "$1" scripts/Jetify.java "$aar" "$T/jetified.aar"; aar="$T/jetified.aar" ;;
  esac
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
done
res=(-S src/main/res)
packages=()
for dir in "$T"/aars/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=pic.shartine.mobile
PROPS
