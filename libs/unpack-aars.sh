#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied, merges their classes into this module's
# target/classes, keeps res/ and AndroidManifest.xml for aapt, and patches what aapt 1 can't read.
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
  if [ -d "$dir/res" ]; then
    # Translations aren't needed here, and aapt 1 can't read some of them.
    find "$dir/res" -maxdepth 1 -type d -regextype egrep \( -regex '.*/values-[a-z]{2,3}(-r[A-Z]{2})?' -o -name 'values-b+*' \) -exec rm -rf {} +
    # aapt 1 rejects <id name="x"/>, a format on android: attrs in a styleable, and forward @id references.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done
rm -rf "$target/classes/META-INF/"*.kotlin_module.tmp 2>/dev/null || true
