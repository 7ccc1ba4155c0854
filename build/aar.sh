#!/usr/bin/env bash
# AAR handling + aapt v1, run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copied the AARs: compile+runtime scope -> target/aar/main, all scopes -> target/aar/test.
#  1. unzips each AAR into target/aar/x/<artifactId-version>/
#  2. classes.jar (+ libs/*.jar) of main AARs -> target/classes (javac, kotlinc and surefire all see that folder);
#     of test-only AARs (androidx.test:monitor, espresso-idling-resource from Robolectric) -> target/test-classes
#  3. rewrites <id name="x"/> (newer AARs use it; aapt v1 rejects it) to <item type="id" name="x"/>
#  4. aapt v1: app res first, then every AAR's res as overlays; R.java for the app package and for every AAR
#     package with a non-empty R.txt (--extra-packages); resources apk for Robolectric (android_resource_apk)
# usage: aar.sh <basedir> <builddir> <app-package> [framework-res.apk] [framework-stub-dir] [extra:packages]
#   framework-stub-dir (optional): a tiny resource package "android" (id 0x01) that declares API 31+ framework
#   attributes (android:lStar) under their real public ids; it is passed as a second -I so that newer androidx
#   (core >= 1.7.0) links against the API 29 framework-res.apk.
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3
FW=${4:-/usr/share/android-framework-res/framework-res.apk}
STUB=${5:-}
OWN_PKGS=${6:-}   # the project's other packages that get an R (colon-separated)
AAPT=${AAPT:-aapt}
X=$T/aar/x; GEN=$T/generated-sources/r; APK=$T/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml; RES=$BASE/src/main/res; ASSETS=$BASE/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aar.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "aar.sh: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }

unz() { # unz <zip> <dest>
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

# ---- did the set of AARs change since the last run? then start over (stale classes would linger) ----
list=$( { ls "$T/aar/main"; echo --; ls "$T/aar/test"; } 2>/dev/null )
if [ "$list" != "$(cat "$T/aar/list.txt" 2>/dev/null)" ]; then
  rm -rf "$X" "$GEN" "$T/classes" "$T/test-classes" "$T/aar/aapt.stamp"
fi
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"

# ---- 1+2+3: unpack (again only after `mvn clean` or an AAR change) ----
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$X/$n
    [ $scope = test ] && [ -f "$T/aar/main/$n.aar" ] && continue   # keep test-only ones
    [ -f "$dest/.aar-$n" ] && [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unz "$aar" "$d"
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$dest"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unz "$j" "$dest"; done
    if [ -d "$d/res" ]; then
      { grep -rlE '<id name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i -E \
        's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
    fi
    touch "$d/.done" "$dest/.aar-$n"
  done
done
printf '%s' "$list" > "$T/aar/list.txt"

# ---- 4: aapt ----
res=(-S "$RES"); assets=(); pkgs=()
[ -d "$ASSETS" ] && assets+=(-A "$ASSETS")          # first -A / -S wins on duplicates
for aar in "$T"/aar/main/*.aar; do
  [ -e "$aar" ] || continue
  d=$X/$(basename "$aar" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && assets+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
[ -n "$OWN_PKGS" ] && pkgs+=(${OWN_PKGS//:/ })
extra=$(printf '%s\n' ${pkgs[@]+"${pkgs[@]}"} | sort -u | paste -sd: -)

inc=(-I "$FW")
if [ -n "$STUB" ] && [ -d "$STUB" ]; then
  "$AAPT" package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$T/aar/framework-stub.apk"
  inc+=(-I "$T/aar/framework-stub.apk")
fi
cmd=("$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" "${inc[@]}" -J "$GEN" -F "$APK"
     --extra-packages "$extra" "${res[@]}" ${assets[@]+"${assets[@]}"})
key=$(printf '%q ' "${cmd[@]}")

stamp=$T/aar/aapt.stamp      # skip aapt when neither the command nor an app input changed
inputs=("$RES" "$MANIFEST"); [ -d "$ASSETS" ] && inputs+=("$ASSETS"); [ -n "$STUB" ] && [ -d "$STUB" ] && inputs+=("$STUB")
if [ -f "$APK" ] && [ -f "$stamp" ] && [ "$key" = "$(cat "$stamp")" ] \
   && [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
echo "$key" > "$T/aar/aapt-cmdline.txt"
"${cmd[@]}" 2>&1 | { grep -v -e 'known incorrect sRGB profile' -e 'ResTable_typeSpec entry count inconsistent' \
                                -e 'is beyond type entryCount' || true; } >&2
[ "${PIPESTATUS[0]}" -eq 0 ] || { echo "aar.sh: aapt failed" >&2; exit 1; }
echo "$key" > "$stamp"
