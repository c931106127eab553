#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, compiles and links the app's and the AARs' resources with Debian's aapt2
# against framework-res.apk (API 29), pinning the ids of the committed R.java files, and checks them afterwards.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.dt.smart.aotos
COMMITTED_R="src/main/java/com/dt/smart/aotos/R.java src/main/java/com/jalrofen/lib_common/R.java"
run() { java scripts/AndroidRes.java "$@"; }

rm -rf $T/aar $T/android $T/generated-sources/aapt
mkdir -p $T/android/flat $T/generated-sources/aapt $T/classes $T/test-classes
run unpack $T/aar-files/main $T/classes $T/aar
run unpack $T/aar-files/test $T/test-classes
rm -rf $T/aar-files   # copy-dependencies never removes an old version

libs=() pkgs=()
for d in $T/aar/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o $T/android/flat/$name.zip
    libs+=(-R $T/android/flat/$name.zip)
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p src/main/res
aapt2 compile --dir src/main/res -o $T/android/flat/app.zip
run stable-ids $PKG $T/android/stable-ids.txt $COMMITTED_R --res src/main/res $T/aar/*/res
extra=$(printf '%s\n' "${pkgs[@]}" com.jalrofen.lib_common com.coder.vincent.smart_toast | sort -u | paste -sd:)
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${libs[@]}" -R $T/android/flat/app.zip \
  --stable-ids $T/android/stable-ids.txt --emit-ids $T/android/ids.txt \
  --java $T/generated-sources/aapt --extra-packages "$extra" \
  -o $T/android/resources.ap_
cp src/main/AndroidManifest.xml $T/android/AndroidManifest.xml
for r in $COMMITTED_R; do
  gen=$T/generated-sources/aapt/${r#src/main/java/}
  run verify "$r" "$gen"
  rm "$gen"   # the committed R is the one compiled
done
