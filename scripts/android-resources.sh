#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the androidx aars that maven-dependency-plugin
# copied into target/aars, puts their classes on the classpath (target/classes), and has Debian's aapt
# build the app's resources with the libraries' into target/petco.apk, with the libraries' R classes
# for javac and the test config that points Robolectric at the apk.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$PWD/target
gen=$out/generated-sources/aapt
rm -rf "$out/aars/unpacked" "$gen"
mkdir -p "$out/classes" "$gen" "$out/test-classes/com/android/tools"
res=()
packages=()
for aar in "$out"/aars/*.aar; do
  dir=$out/aars/unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  if [ -d "$dir/res" ]; then
    # This aapt knows neither <id name="x"/> nor android:lStar.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
unzip -p "$out/tools/monitor.aar" classes.jar >"$out/tools/monitor.jar"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/petco.apk"
# src/main/java/com/example/petco/R.java holds the app's ids (pinned by res/values/public.xml).
rm "$gen/com/example/petco/R.java"
cat >"$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/petco.apk
android_custom_package=com.example.petco
PROPS
