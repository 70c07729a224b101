#!/usr/bin/env bash
# Resource step of the Maven-only Android build (called by exec-maven-plugin in generate-sources).
#
#   android-res.sh BASEDIR BUILD_DIR MAIN_AAR_LIST ALL_AAR_LIST
#
# MAIN_AAR_LIST / ALL_AAR_LIST: files written by maven-dependency-plugin:build-classpath
# (includeTypes=aar), ':'-separated paths of the .aar files in the local repository;
# MAIN = compile+runtime scope, ALL = also test scope.
#
# It
#  1. unpacks every AAR to BUILD/android/aars/<name>/,
#     extracts classes.jar (+ libs/*.jar) of main AARs into BUILD/classes and of
#     test-only AARs into BUILD/test-classes (Maven never puts an .aar on a class path),
#  2. aapt2-compiles the res/ of every AAR and of the app,
#  3. aapt2-links them against the API-29 framework-res.apk into BUILD/android/resources.ap_
#     (binary manifest + resources.arsc + res/ + assets), writes the app's R.java (aapt2 --java)
#     and an R.java per library package (its own R.txt symbols with the app's final values;
#     none for androidx.recyclerview, whose R.java stands in src/main/java),
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

BASEDIR=$(cd "${1:?basedir}" && pwd)
BUILD=$(mkdir -p "${2:?build dir}" && cd "$2" && pwd)
MAIN_LIST=${3:?main aar list}
ALL_LIST=${4:?all aar list}

AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${ANDROID_MIN_SDK:-21}
TARGET_SDK=${ANDROID_TARGET_SDK:-35}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
# Ids keep the values of the decompiled com/rentera/app/R$*.java pieces and the
# recyclerview R.java in src/main/java are turned into aapt2's --stable-ids file.
R_PIECES=("$BASEDIR"/src/main/java/com/rentera/app/R\$*.java "$BASEDIR/src/main/java/androidx/recyclerview/R.java")

OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
TEST_RES=$BUILD/generated-test-resources/robolectric

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Skip if nothing changed since the last run (inputs: pom, aar lists, app res, manifest, this script).
STAMP=$OUT/.stamp
if [ -f "$STAMP" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] \
   && [ -z "$(find "$BASEDIR/pom.xml" "$MAIN_LIST" "$ALL_LIST" "$MANIFEST" "$RES" "$0" \
                   $( [ -d "$ASSETS" ] && echo "$ASSETS" ) "${R_PIECES[@]}" \
                   -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: up to date"
  exit 0
fi

rm -rf "$OUT" "$GEN" "$TEST_RES"
mkdir -p "$OUT/aars" "$OUT/flat" "$GEN" "$TEST_RES/com/android/tools" "$BUILD/classes" "$BUILD/test-classes"

split_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }

declare -A IS_MAIN=()
mapfile -t MAIN_AARS < <(split_list "$MAIN_LIST")
for aar in "${MAIN_AARS[@]}"; do IS_MAIN[$aar]=1; done

packages=()
overlays=()
# Sorted so that the link order (= overlay precedence) is deterministic.
mapfile -t ALL_AARS < <(split_list "$ALL_LIST" | sort)
for aar in "${ALL_AARS[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$OUT/aars/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" </dev/null

  # classes
  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest" </dev/null; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"

  # resources (main AARs only)
  [ -n "${IS_MAIN[$aar]:-}" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then
    packages+=("$pkg")
    # remember which R.txt files belong to which package (a package may come from several AARs)
    [ -f "$dir/R.txt" ] && echo "$pkg $dir/R.txt" >> "$OUT/lib-rtxt.list"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$OUT/flat/$name.zip"
    overlays+=(-R "$OUT/flat/$name.zip")
  fi
done

# app resources last: they override the libraries
"$AAPT2" compile --dir "$RES" -o "$OUT/flat/app.zip"

# de-duplicated ':'-joined list of library packages

# The "merged" manifest: no manifest merger here, the app manifest is used as is.
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

link_args=(link
  -I "$FRAMEWORK_RES"
  --manifest "$OUT/AndroidManifest.xml"
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
  --auto-add-overlay
  --java "$GEN"
  --output-text-symbols "$OUT/R.txt"
  --emit-ids "$OUT/ids.txt"
  -o "$OUT/resources.ap_")
[ -d "$ASSETS" ] && link_args+=(-A "$ASSETS")
STABLE_IDS=$OUT/stable-ids.txt
for f in "${R_PIECES[@]}"; do
  awk -v file="$f" '
    /class R\$[a-z]+ / { match($0, /R\$[a-z]+/); type = substr($0, RSTART + 2, RLENGTH - 2) }
    /static final class [a-z]+ / { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
    /public static int [A-Za-z0-9_]+ = / {
      if (type == "styleable") next
      name = $4; v = $6; sub(/;$/, "", v)
      if (v !~ /^0x/) v = sprintf("0x%08x", v)
      print "com.rentera.app:" type "/" name " = " v
    }' "$f"
done > "$STABLE_IDS"
link_args+=(--stable-ids "$STABLE_IDS")
"$AAPT2" "${link_args[@]}" "${overlays[@]}" -R "$OUT/flat/app.zip"

if [ -f "$OUT/lib-rtxt.list" ]; then
  # Like AGP: each library's R class holds only the symbols of that library's own R.txt, with the
  # final values (ids, styleable arrays and indexes) taken from the app's linked R.txt.
  for pkg in $(cut -d' ' -f1 "$OUT/lib-rtxt.list" | sort -u | grep -vx androidx.recyclerview); do
    files=$(awk -v p="$pkg" '$1 == p { print $2 }' "$OUT/lib-rtxt.list")
    d=$GEN/$(echo "$pkg" | tr . /)
    mkdir -p "$d"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
      FNR == NR { key = ($1 == "int[]") ? "A " $3 : $2 " " $3; app[key] = $0; next }
      {
        if ($1 == "int[]") key = "A " $3; else key = $2 " " $3
        if (seen[key]++) next
        if (!(key in app)) { missing++; next }   # e.g. symbols of an older dependency version
        n = split(app[key], f, " ")
        type = f[2]; name = f[3]
        if (f[1] == "int[]") {
          v = app[key]; sub(/^[^{]*\{/, "{", v)
          decl = "    public static final int[] " name " = " v ";"
        } else {
          decl = "    public static final int " name " = " f[4] ";"
        }
        if (!(type in body)) order[++ntypes] = type
        body[type] = body[type] "  " decl "\n"
      }
      END {
        print "/* Generated by android-res.sh from the library R.txt and the app R.txt. */"
        print "package " pkg ";"
        print ""
        print "public final class R {"
        for (i = 1; i <= ntypes; i++) {
          t = order[i]
          print "  public static final class " t " {"
          printf "%s", body[t]
          print "  }"
        }
        print "}"
        if (missing) printf "android-res: %s: %d R.txt symbols not in the app, skipped\n", pkg, missing > "/dev/stderr"
      }' "$OUT/R.txt" $files > "$d/R.java"
  done
fi

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TEST_RES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$pkg
EOF

touch "$STAMP"
echo "android-res: linked $(( ${#overlays[@]} / 2 )) library res sets, R for $pkg + ${#packages[@]} library packages"
