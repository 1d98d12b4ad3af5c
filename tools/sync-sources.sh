#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   sync-sources.sh SRC_DIR OUT_DIR EXCLUDES_FILE STUBS_DIR CLASSES_DIR
# Copies SRC_DIR less the paths listed in EXCLUDES_FILE (matched literally: Ant would expand $$ in names
# such as Foo$$ExternalSyntheticLambda0.java), plus STUBS_DIR, into OUT_DIR, the compilers' source folder.
# Then removes from CLASSES_DIR the classes of earlier compiles (all but the AARs' and R's), so that a
# file that left the build leaves no class behind for others to link against.
set -euo pipefail
src=$1; out=$2; excludes=$3; stubs=$4; classes=$5
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && find . -type f | sed 's|^\./||' | { grep -vxF -f "$excludes" || true; } | tar -cf - -T - | tar -xf - -C "$out")
[ ! -d "$stubs" ] || cp -r "$stubs"/. "$out"/
target=$(dirname "$classes")
if [ -d "$classes" ]; then
  keep=$(mktemp); trap 'rm -f "$keep"' EXIT
  { cat "$target/aar-main.files" 2>/dev/null || true
    [ -d "$target/r-classes" ] && (cd "$target/r-classes" && find . -type f | sed 's|^\./||') || true; } > "$keep"
  (cd "$classes" && find . -type f -name '*.class' | sed 's|^\./||' | { grep -vxF -f "$keep" || true; } | xargs -r -d '\n' rm -f)
fi
