#!/bin/bash
# Dev-time: recompute the flat AAR/jar locks from tools/roots-*.txt and regenerate android-deps/ and android-test-deps/ poms.
set -euo pipefail
cd "$(dirname "$0")"
T=$(mktemp -d); trap 'rm -rf "$T"' EXIT
python3 lock_android_deps.py roots-main.txt roots-test.txt "$T/lock-main.xml" "$T/lock-test.xml"
gen() { python3 - "$@" <<'PY'
import sys
art, lock, roots, out = sys.argv[1:]
t = open('deps-pom.template.xml').read()
t = t.replace('@ARTIFACT@', art).replace('@ROOTS@', 'tools/' + roots).replace('@LOCK@', open(lock).read().rstrip('\n'))
open(out, 'w').write(t)
PY
}
mkdir -p ../android-deps ../android-test-deps
gen android-deps "$T/lock-main.xml" roots-main.txt ../android-deps/pom.xml
gen android-test-deps "$T/lock-test.xml" roots-test.txt ../android-test-deps/pom.xml
