#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# makes R.java and the resource package with Debian's aapt, and the stand-in backend's TLS key and hosts file.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aar-res" "$T/aar-tmp" "$T/generated-sources/r" "$T/backend"

packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    tmp="$T/aar-tmp/$name"
    rm -rf "$tmp" && mkdir -p "$tmp"
    unzip -q -o "$aar" -d "$tmp"
    # the library's classes join the app's own output, so that compile and test class paths have them
    [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        cp -r "$tmp/res" "$T/aar-res/$name"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
        # androidx.lifecycle.runtime keeps its own R in src/main/java
        [ -n "$pkg" ] && [ "$pkg" != androidx.lifecycle.runtime ] && packages+=("$pkg")
    fi
done

# aapt v1 and the framework of Debian (API 29) read no aapt2-only syntax nor newer resources: folders for
# API 30 and up are dropped, <macro> values are put in place of their @macro/ uses, <id> becomes
# <item type="id">, framework attributes in styleables lose their format, layouts may name ids before they stand
python3 - "$T/aar-res" <<'PY'
import pathlib, re, shutil, sys
for d in pathlib.Path(sys.argv[1]).glob('*/*'):
    v = re.search(r'-v(\d+)$', d.name)
    if v and int(v.group(1)) >= 30:
        shutil.rmtree(d)
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()))
for f in files:
    text = f.read_text()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    if f.parent.name.startswith('layout'):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        f.write_text(new)
PY

res_args=(-S src/main/res)
for d in "$T"/aar-res/*/; do res_args+=(-S "$d"); done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# android:lStar (API 31) is missing from Debian's framework, yet androidx.core reads it from ColorStateListItem:
# its id, 0x01010647, joins that styleable in each R, in order, and the indices behind it move up by one
python3 - "$T/generated-sources/r" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).rglob('R.java'):
    text = f.read_text()
    m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', text)
    if not m:
        continue
    ids = [int(v, 16) for v in m.group(1).replace(',', ' ').split()]
    at = sum(1 for v in ids if v < 0x01010647)
    ids.insert(at, 0x01010647)
    text = text[:m.start(1)] + ', '.join('0x%08x' % v for v in ids) + text[m.end(1):]
    text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                  lambda g: g.group(1) + str(int(g.group(2)) + (int(g.group(2)) >= at)) + ';', text)
    text = text.replace('public static final int ColorStateListItem_alpha',
                        'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % at, 1)
    f.write_text(text)
PY
# Robolectric reads the app's manifest and resources from here
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valbefen.app
EOF

# the stand-in backend (stubs/backend) answers the app's hosts on this machine
names="localhost app.boraxcoin.network app.tokenmint.example api.miningapp.example app.rewards-hub.example app.rewardwheel.example api.rewards-sample.example api.service.example api.example"
echo "127.0.0.1 $names" > "$T/backend/hosts"
if [ ! -f "$T/backend/stub-tls.p12" ]; then
    san="ip:127.0.0.1"
    for n in $names; do san="$san,dns:$n"; done
    keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
        -keystore "$T/backend/stub-tls.p12" -storepass changeit -keypass changeit \
        -dname CN=backend-stand-in -ext "SAN=$san" >/dev/null 2>&1
fi
