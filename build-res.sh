#!/bin/sh
# Unpacks the AARs Maven copied to target/aarfiles, puts their classes on the class path and
# makes R and the resource table with aapt. androidx parts (needed by utilcode) bring no res of
# their own: support-compat defines the same resources, and their R is made from them.
set -e
T=target
rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
RES=""
PKGS=""
for f in $T/aarfiles/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d $T/aar/$n
  dest=$T/classes
  case "$n" in androidx.test.*) dest=$T/test-classes ;; esac
  if [ -f $T/aar/$n/classes.jar ]; then unzip -q -o $T/aar/$n/classes.jar -d $dest -x 'META-INF/*' >/dev/null 2>&1 || true; fi
  for j in $T/aar/$n/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d $dest -x 'META-INF/*' >/dev/null 2>&1 || true; fi; done
  case "$n" in
    androidx.test.*) ;;
    *) PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1)"
       case "$n" in androidx.*) ;; *) if [ -d $T/aar/$n/res ]; then RES="$RES -S $T/aar/$n/res"; fi ;; esac ;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PKGS#:}"
