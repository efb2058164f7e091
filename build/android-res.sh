#!/usr/bin/env bash
# Android half of the Maven build, run by exec-maven-plugin in generate-sources (cwd = ${basedir}).
#   $1 = ${java.home} (for javac), $2 = AAR list written by dependency:list just before.
# 1. unpacks every AAR's classes.jar: compile/runtime scope -> target/classes, test scope -> target/test-classes
# 2. compiles src/main/res + the AARs' res with Debian's aapt against framework-res.apk (API 29)
#    -> target/app.ap_ (binary resources apk) + R.java for the app and for every AAR package
# 3. compiles the R.java files into target/classes (so kotlinc and javac both see R),
#    with a copy of the app's R in every package of build/r-packages.txt
# 4. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
#    (Robolectric 4.18.1 reads only android_resource_apk, android_merged_manifest, android_custom_package)
set -euo pipefail
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android-res: needs $tool (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
JAVA_HOME=$1
LIST=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$FRAMEWORK" ] || { echo "android-res: no $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }
T=target
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

# Up to date? (same AAR list, same res/manifest/script as last time)
stamp=$( { cat "$LIST" "$0"; find src/main/res src/main/AndroidManifest.xml build/r-packages.txt -type f -printf '%p %T@\n' | sort; } | md5sum)
if [ -f $T/app.ap_ ] && [ "$(cat $T/aar/.stamp 2>/dev/null)" = "$stamp" ]; then
  echo "android-res: up to date"; exit 0
fi

unz() { unzip -q -o "$@" 2>/dev/null || [ $? = 11 ] || { echo "android-res: unzip $* failed" >&2; exit 1; }; }  # 11: no match
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res_dirs=()
libs=()   # "package dir" of AARs with an R.txt that is not empty
while IFS=: read -r g a type v scope path; do
  [ "$type" = aar ] || continue
  path=${path%% *}
  d=$T/aar/$g.$a-$v
  unz "$path" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unz "$jar" -x 'META-INF/MANIFEST.MF' -d "$out"
  done
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ]; then
    # aapt1 does not know aapt2's <id name=".."/> shorthand, and refuses a format="" on android:
    # attributes re-declared inside a <declare-styleable> (constraintlayout): rewrite both.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt1 also wants @+id for an id first used before it is declared (material >= 1.3 layouts).
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ] && libs+=("$pkg $d")
done < <(sed 's/^ *//' "$LIST")

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# First -S wins over later ones (later ones are overlays; --auto-add-overlay adds their new names).
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --output-text-symbols $T/aar -F $T/app.ap_

# R class of each library package, holding the symbols of its own R.txt with the app's final ids
# (what the Android Gradle Plugin does; far smaller than aapt's --extra-packages full copies).
for lib in "${libs[@]}"; do
  set -- $lib
  dir=$T/generated-sources/r/${1//.//}
  mkdir -p "$dir"
  awk -v pkg="$1" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3 }
    (k in val) && !seen[k]++ {
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static " $1 " " $3 " = " val[k] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' $T/aar/R.txt "$2/R.txt" > "$dir/R.java"
done
# The project's own modules each read the app's resources through an R of their own package:
# the same ids under every name (build/r-packages.txt lists them).
app_r=$T/generated-sources/r/${APP_PKG//.//}/R.java
for pkg in $(grep -v '^#' build/r-packages.txt); do
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p $T/generated-sources/r/${pkg//.//}
  sed "s/^package $APP_PKG;/package $pkg;/" "$app_r" > $T/generated-sources/r/${pkg//.//}/R.java
done
find $T/generated-sources/r -name R.java > $T/aar/r-sources.txt
"$JAVA_HOME/bin/javac" -nowarn -encoding UTF-8 -d $T/classes @$T/aar/r-sources.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
EOF
echo "$stamp" > $T/aar/.stamp
echo "android-res: aapt compiled src/main/res + $((${#res_dirs[@]} / 2)) AAR res dirs into $T/app.ap_; ${#libs[@]} library R classes"
