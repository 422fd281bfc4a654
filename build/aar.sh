#!/bin/sh
# Unpacks each AAR copied to $1/aar: its classes into $1/classes (the compile class path) and its
# res/ and manifest into $1/aar-res/<name>/ for aapt.
set -e
t="$1"
mkdir -p "$t/classes" "$t/aar-res"
for f in "$t"/aar/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar)
  unzip -o -q -p "$f" classes.jar > "$t/aar/$n.jar"
  unzip -o -q "$t/aar/$n.jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF'
  rm -rf "$t/aar-res/$n"; mkdir -p "$t/aar-res/$n"
  unzip -o -q "$f" 'res/*' AndroidManifest.xml -d "$t/aar-res/$n" 2>/dev/null || true
done
