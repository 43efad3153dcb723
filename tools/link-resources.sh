#!/usr/bin/env bash
# Links the app's resources with those of the Android libraries (copied by Maven into
# target/aars), using Debian's aapt: writes R classes to target/generated-sources/r and the
# resource apk (with src/main/assets) to target/resources.ap_. Puts each library's classes.jar on
# the class path by unpacking it into target/classes (androidx.test:monitor into
# target/test-classes).
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
out=target
rm -rf "$out/libres" "$out/generated-sources/r"
mkdir -p "$out/libres" "$out/generated-sources/r" "$out/classes" "$out/test-classes"
args=() packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar) lib="$out/aars/$name"
  [ -d "$lib" ] && [ "$lib" -nt "$aar" ] || { rm -rf "$lib"; unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$lib" || true; }
  if [ -f "$lib/classes.jar" ]; then
    case "$name" in
      monitor|espresso-idling-resource) (cd "$out/test-classes" && unzip -qo "../../$lib/classes.jar" -x 'META-INF/*') ;;
      *) (cd "$out/classes" && unzip -qo "../../$lib/classes.jar" -x 'META-INF/*') ;;
    esac
  fi
  case "$name" in monitor|espresso-idling-resource) continue ;; esac
  [ -d "$lib/res" ] || continue
  cp -r "$lib/res" "$out/libres/$name"
  # aapt v1 reads these library forms only when rewritten
  find "$out/libres/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  find "$out/libres/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
  args+=(-S "$out/libres/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"
