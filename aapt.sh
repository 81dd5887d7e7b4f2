#!/bin/sh
# Android resources for the Maven build; pom.xml runs it in generate-sources.
# Needs Debian's aapt and android-framework-res (ci-deps.sh installs them).
# In:  target/aars.txt  the AAR files Maven resolved, ':'-separated, in Maven's dependency order
# Out: target/aars/NAME/  each AAR unpacked; its classes.jar (and libs/*.jar) unpacked into target/classes
#      target/generated-sources/r/  R.java for the app package and, with the same ids, each AAR's package
#      target/app.ap_  compiled resources, binary manifest and assets
#      target/test-classes/com/android/tools/test_config.properties  where Robolectric finds them
set -eu
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

set -- -S src/main/res            # the app's res first: on a clash the first -S wins
pkgs=
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  case $aar in *.aar) ;; *) continue ;; esac
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs=$pkgs${pkgs:+:}$p
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "$@" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=com.alvilin.us
PROPS
