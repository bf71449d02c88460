#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into $1: the whole AAR into $2/<name> (its res/ and manifest are
# linked by aapt.sh), its classes.jar and libs/*.jar into the class folder $3.
set -euo pipefail
from=$1 to=$2 classes=$3
# No classes or res of an earlier version stay behind.
rm -rf "$to" "$classes"
mkdir -p "$to" "$classes"
for aar in "$from"/*.aar; do
  dir="$to/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes"; fi
  done
done
