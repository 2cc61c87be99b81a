#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR dependency to target/aar-files/<groupId>.<artifactId>-<version>.aar.
#  0. unzips each into target/aars/<name>/ (classes.jar, libs/, res/, AndroidManifest.xml, R.txt);
#  1. unzips AAR classes into target/classes (test-only AARs, named in $TEST_AARS, into
#     target/test-classes), so javac, kotlinc and surefire all see them;
#  2. runs Debian's aapt (v1) over app res + every AAR's res:
#       target/generated-sources/r/**/R.java  (tools/gen-r.py) for the app package, $EXTRA_PACKAGES
#                                            (src/main/r-packages.txt) and each AAR package
#       target/android/resources.ap_         compiled resources + manifest + assets, for Robolectric
#  3. writes target/test-classes/com/android/tools/test_config.properties (Robolectric binary resources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # Debian package android-framework-res
TEST_AARS=${TEST_AARS:-androidx.test.}        # space-separated artifactId prefixes of test-only AARs
EXTRA_PACKAGES=${EXTRA_PACKAGES:-$(cat src/main/r-packages.txt 2>/dev/null | grep -v '^#' | tr '\n' ':' || true)}
MANIFEST=src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes $T/android $T/generated-sources/r
[ -f "$FRAMEWORK_RES" ] || { echo "framework res $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# names look like androidx.test.monitor-1.8.0 (groupId.artifactId-version)
is_test_aar() { local n=$1 p; for p in $TEST_AARS; do [[ $n == "$p"* ]] && return 0; done; return 1; }

# ---- 0. unpack AARs ------------------------------------------------------------------------------
mkdir -p $AARS
fresh=0
for f in $T/aar-files/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .aar)
  if [ ! -d "$AARS/$n" ] || [ "$f" -nt "$AARS/$n" ]; then
    rm -rf "$AARS/$n"; mkdir -p "$AARS/$n"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$AARS/$n" 2>/dev/null || [ $? = 11 ]
    fresh=1
  fi
done
# AAR resources are written for aapt2; make them digestible for aapt v1
if [ $fresh = 1 ]; then
  python3 tools/aapt1-compat.py $AARS/*/res
fi

# ---- 1. classes ------------------------------------------------------------------------------
lib_res=() rspecs=()
for d in "$AARS"/*/; do
  d=${d%/}; n=$(basename "$d")
  dest=$T/classes; is_test_aar "$n" && dest=$T/test-classes
  stamp=$T/android/stamps/$n
  if [ ! -f "$stamp" ] || [ "$d/classes.jar" -nt "$stamp" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d "$dest" 2>/dev/null || [ $? = 11 ]; }
    done
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  is_test_aar "$n" && continue
  # a library needs its own R class only if it has resources (non-empty R.txt)
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && lib_res+=("$d/res")
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && rspecs+=("$p=$d/R.txt")
    fi
  fi
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# ---- 2. aapt -----------------------------------------------------------------------------------
sargs=()
for r in src/main/res stubs/res; do [ -d $r ] && sargs+=(-S $r); done
for r in "${lib_res[@]}"; do sargs+=(-S "$r"); done
aargs=(); [ -d src/main/assets ] && aargs=(-A src/main/assets)
stamp=$T/android/aapt.stamp
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res stubs/res src/main/assets src/main/AndroidManifest.xml src/main/r-packages.txt $AARS -newer "$stamp" -print -quit 2>/dev/null)" ] \
   || [ ! -f $T/android/resources.ap_ ]; then
  rm -rf $T/generated-sources/r $T/android/aapt-r $T/android/resources.ap_
  mkdir -p $T/generated-sources/r $T/android/aapt-r
  rc=0
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$MANIFEST" "${sargs[@]}" "${aargs[@]}" -I "$FRAMEWORK_RES" \
    -J $T/android/aapt-r --output-text-symbols $T/android \
    -F $T/android/resources.ap_ > $T/android/aapt.log 2>&1 || rc=$?
  grep -vE 'has no default translation|^$' $T/android/aapt.log | head -50 >&2 || true
  [ $rc = 0 ] && [ -f $T/android/resources.ap_ ] || { echo "aapt failed (rc=$rc), full log: $T/android/aapt.log" >&2; exit 1; }
  # R classes: app + extra packages get every symbol, each AAR package only its own (R.txt)
  python3 tools/gen-r.py $T/android/R.txt $T/generated-sources/r "$app_pkg" \
    $(echo "$EXTRA_PACKAGES" | tr ':' ' ') "${rspecs[@]}"
  touch "$stamp"
fi

# ---- 3. Robolectric ----------------------------------------------------------------------------
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-res: $app_pkg + ${#lib_res[@]} library res dirs -> $T/android/resources.ap_"
