#!/usr/bin/env bash
# Lays the compiled sources out in $1: src/main/java and stubs/ (stand-ins for outside code),
# less the paths (relative to src/main/java) that the pom's excluded.sources lists.
set -euo pipefail
OUT=$1; shift
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r src/main/java/. "$OUT"
[ -d stubs ] && cp -r stubs/. "$OUT"
for p in $*; do rm -rf "$OUT/$p"; done
find "$OUT" -name '*.md' -delete
