#!/usr/bin/env bash
# Android part of the build, run by maven-antrun-plugin in generate-sources:
# unpacks the AARs onto the class path, makes R with aapt, and copies the sources
# (src/main/java less build/excluded.txt, plus stubs/java) into target/src.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/generated-sources/r"

# 1. each AAR into its own folder; its jars onto the class path
pkgs=(); res=()
for aar in "$T"/aars/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$aar")"); fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "../../$j")
  done
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx.core repeats support-compat's resources with other formats: its R comes from those
    case "$d" in *androidx.core.core-*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -rf "$T/classes/META-INF/"*.kotlin_module.tmp 2>/dev/null || true

# 2. R and the resources APK
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

# 3. the sources that are in the build
rm -rf "$T/src"; mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
{ grep -v '^#' build/excluded.txt || true; } | sed '/^$/d' | sort > "$T/excluded.sorted"
comm -23 "$T/all-sources.txt" "$T/excluded.sorted" > "$T/included.txt"
(cd src/main/java && tar cf - -T "../../../$T/included.txt") | (cd "$T/src" && tar xf -)
[ -d stubs/java ] && cp -r stubs/java/. "$T/src/"
exit 0
