#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml, exec-maven-plugin), from the project's root.
# 1. Copies src/main/java, less the files that build/excluded.txt lists, to the compiled source root.
# 2. Unpacks each AAR that Maven copied to target/aar-files: its classes into target/classes, its
#    resources and manifest into target/aars/NAME.
# 3. Links the app's resources with the AARs' through Debian's aapt against the API 29 framework,
#    writing the libraries' R classes and target/resources.ap_, and hands them to Robolectric through
#    com/android/tools/test_config.properties on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources.
app="$target/generated-sources/app"
rm -rf "$app"
mkdir -p "$app"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' build/excluded.txt | sort -u > "$target/excluded-sources.txt" || true
comm -23 "$target/all-sources.txt" "$target/excluded-sources.txt" | while IFS= read -r f; do
  mkdir -p "$app/$(dirname "$f")"
  ln -s "$root/src/main/java/$f" "$app/$f"
done

# 2. AARs.
mkdir -p "$target/classes" "$target/aars"
res_args=()
packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
    rm -rf "$target/classes/META-INF/"*.version "$target/classes/META-INF/MANIFEST.MF"
    # This aapt reads ids declared as <item type="id">, not the newer <id> tag.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    # androidx.core names android:lStar (API 31), which the API 29 table lacks; its colour lists
    # fall back to their alpha without it.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' -e 's| android:lStar="[^"]*"||g' {} +
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# The stand-in SDKs' resources (stubs/res), with the packages whose R classes they make.
if [ -d stubs/res ]; then
  res_args+=(-S stubs/res)
  while IFS= read -r p; do packages+=("$p"); done < <(grep -v '^\s*\(#\|$\)' stubs/res-packages.txt)
fi

# 3. Resources.
python3 build/pin-resources.py
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
# The app's own R is the committed src/main/java/com/melsatro/csma/R.java, whose numbers
# res/values/public.xml pins; aapt's copy of it is dropped.
rm -f "$gen/com/melsatro/csma/R.java"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.melsatro.csma
PROPS
