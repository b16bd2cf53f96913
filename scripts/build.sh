#!/bin/bash
# generate-sources step, run by Maven:
#  - unpacks the AARs (their classes onto the class path) and runs Debian's aapt 1 over the app's
#    and the libraries' resources: R.java + resources.ap_;
#  - writes Robolectric's com/android/tools/test_config.properties.
# usage: build.sh <project basedir> <build dir>   (<build dir>/aars.txt: AAR paths)
set -euo pipefail
BASE=$1; OUT=$2; AAR=$OUT/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done

# 0. unzip each AAR once into <build dir>/aar/<artifactId-version>/ and put its classes into classes/
mkdir -p "$AAR" "$OUT/classes"
tr ':' '\n' < "$OUT/aars.txt" | while read -r f; do
  [ -n "$f" ] || continue
  d="$AAR/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi
  done
done

# 1. aapt 1 reads the Android 10 framework-res.apk: drop resource dirs for API 30+, and rewrite the
#    aapt2-era forms found in AAR resources (idempotent)
find "$AAR" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
find "$AAR" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$AAR" -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

# 2. one -S per library with resources, and its package for --extra-packages
S=(); P=()
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  S+=(-S "$d/res")
  P+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf '%s\n' "${P[@]}" | sort -u | paste -sd: -)

mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"

# 3. tell Robolectric (binary resources mode) where the resources are
PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
