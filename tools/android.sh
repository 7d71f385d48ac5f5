#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class paths and compiles all resources with Debian's aapt into
# target/resources.ap_ and the R classes (target/generated-sources/r).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R classes the tree already holds; aapt must not write them again.
KEEP=" androidx.cardview androidx.lifecycle.ktx androidx.lifecycle.viewmodel.ktx androidx.lifecycle.viewmodel.savedstate androidx.savedstate.ktx "
MODULES="sg.elrazo.commonmodule:sg.elrazo.loginmodule:sg.elrazo.homemodule:sg.elrazo.parkrecordmodule:sg.elrazo.vehiclemodule:com.talravan.separatededittext"

rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs="$MODULES"
unpack() { # $1 = aar, $2 = class output folder
  local a=$1 out=$2 n d
  n=$(basename "$a" .aar)
  d="$T/aar-x/$n"
  unzip -q -o "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    if [[ $n == refresh-layout-kernel* ]]; then
      cp "$d/classes.jar" "$T/refresh-kernel.jar"
    else
      unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    fi
  fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF'; done
  if [ -d "$d/res" ]; then
    # aapt 1 knows neither <id name=../> nor a format on android: attrs.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
    local p
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [[ $KEEP != *" $p "* ]]; then pkgs="$pkgs:$p"; fi
  fi
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
# AARs that only the tests use (Robolectric's androidx.test) go to the test classes.
for a in "$T"/aars/all/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
