#!/usr/bin/env bash
# Files come into the build as they compile: target/build-src is src/main/java less the files
# named in build-excluded.txt (one path a line, relative to src/main/java; '#' starts a comment).
# Run by exec-maven-plugin in generate-sources; kotlinc and javac compile target/build-src.
set -euo pipefail
out=target/build-src
rm -rf "$out"; mkdir -p target
# classes of files that left the build must not stay behind in target/classes
rm -rf target/classes/com/taltato target/classes/com/talvevo target/classes/com/zaldevan target/classes/com/pritenix
cp -al src/main/java "$out"
if [ -f build-excluded.txt ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' build-excluded.txt | { grep -v '^$' || true; } | while IFS= read -r f; do
    rm -f "$out/$f"
  done
fi
echo "sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files in the build"
