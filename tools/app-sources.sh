#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: copies src/main/java into $BUILD_DIR/app-src without the
# files that excluded-sources.txt lists (files of the first commit that do not compile yet), so that
# kotlinc and javac compile only what is in the build. stubs/lib (stand-ins of libraries that no registry
# serves, see README) is compiled with the app.
set -euo pipefail
: "${PROJECT_DIR:?}" "${BUILD_DIR:?}"
src=$PROJECT_DIR/src/main/java
out=$BUILD_DIR/app-src
rm -rf "$out"; mkdir -p "$out"
cp -r "$src/." "$out/"
[ ! -d "$PROJECT_DIR/stubs/lib" ] || cp -r "$PROJECT_DIR/stubs/lib/." "$out/"
n=0
while IFS= read -r line; do
  line=${line%%#*}; line=${line//[[:space:]]/}
  [ -n "$line" ] || continue
  [ -e "$src/$line" ] || { echo "excluded-sources.txt: no such file: $line" >&2; exit 1; }
  rm -f "$out/$line"; n=$((n + 1))
done < "$PROJECT_DIR/excluded-sources.txt"
echo "app-sources: $(find "$out" -type f | wc -l) files in the build, $n left out"
