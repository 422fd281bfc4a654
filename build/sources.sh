#!/bin/sh
# Copies src/main/java less the paths listed in $3 (build/excluded.txt) to $2/included-src, the
# tree both compilers read.
set -e
b="$1"; t="$2"; x="$3"
rm -rf "$t/included-src"; mkdir -p "$t/included-src"
cd "$b/src/main/java"
find . -type f | sed 's|^\./||' | grep -vxF -f "$x" | tar -cf - -T - | tar -xf - -C "$t/included-src"
