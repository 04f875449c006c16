#!/bin/bash
# Example (tried): unpacks the AARs that Maven copied to target/aars, puts their classes in
# target/classes, and links their resources with the app's into target/resources.ap_ and R classes
# for every package under target/generated-sources/r. Run from the project's root by Maven
# (exec-maven-plugin, generate-sources) after dependency:copy-dependencies -DincludeTypes=aar.
set -eu
T=target
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-res $T/classes $T/generated-sources/r
S=() P=()
for aar in $T/aars/*.aar; do
  d=$T/aar-res/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt (v1) reads no <id> tag, no format on an android: attr in a styleable, and no @id/
    # before its @+id/ in another file: rewrite those three forms in the copies.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
# The application id (BuildConfig.APPLICATION_ID) is the linked package, as a Gradle build makes it;
# R stays in the manifest's package. com.baidu.ocr.ui: the OCR SDK's R (its camera light icons) is
# generated over the app's placeholders.
sed 's/package="com.mg.aiassistant"/package="com.mg.aibkzj"/' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml --custom-package com.mg.aiassistant -S src/main/res "${S[@]}" \
  "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${P[*]}"):com.baidu.ocr.ui"
