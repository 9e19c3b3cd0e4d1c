#!/bin/bash
# usage: stage-sources.sh <module basedir>
# Copies src/main/java into target/staged-src, leaving out each path listed in excluded-sources.txt
# (one path a line, relative to src/main/java; blank lines and # comments ignored). Both compilers read the copy.
set -euo pipefail
APP=$(cd "$1" && pwd); SRC=$APP/src/main/java; DST=$APP/target/staged-src
rm -rf "$DST"; mkdir -p "$DST"
LIST=$(mktemp); trap 'rm -f "$LIST"' EXIT
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$APP/excluded-sources.txt" | sort -u > "$LIST"
(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | comm -23 - "$LIST" | tar -cf - -T -) | tar -xf - -C "$DST"
