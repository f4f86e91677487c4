#!/usr/bin/env python3
"""Compile the app's and the libraries' resources with Debian's aapt into one resource APK.

usage: aapt_package.py APP_DIR AARS_TXT OUT_DIR APP_PACKAGE

- Resource ids come from one aapt run over src/main/res (first, so it wins) and every AAR's res/;
  src/main/res/values/public.xml pins the ids of the app's checked-in R.java.
- The app keeps its checked-in R.java: aapt's R.java for the app package is thrown away.
- For each library whose AAR has an R.txt, writes OUT_DIR/generated-sources/r/<pkg>/R.java with the
  library's own symbols and the ids of the merged table (non-final ints, as AGP does).
- Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import os, re, subprocess, sys, shutil

app, aars_txt, out, app_pkg = sys.argv[1:5]
app, out = os.path.abspath(app), os.path.abspath(out)
framework = '/usr/share/android-framework-res/framework-res.apk'
# attributes newer than the Android 10 framework-res.apk that Debian ships
UNKNOWN_ATTRS = ['lStar']
libs = []
for line in open(aars_txt, encoding='utf-8'):
    if line.strip():
        coord, pkg, d = line.rstrip('\n').split('\t')
        libs.append((coord, pkg, d))

apk = os.path.join(out, 'resources.ap_')
rdir = os.path.join(out, 'aapt-r')
symdir = os.path.join(out, 'aapt-symbols')
for d in (rdir, symdir):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
# the manifest as a test build merges it (ui-test-manifest's ComponentActivity, which compose tests
# launch); Robolectric reads it from the resource apk
os.makedirs(os.path.join(out, 'test-manifest'), exist_ok=True)
test_manifest = os.path.join(out, 'test-manifest', 'AndroidManifest.xml')
open(test_manifest, 'w', encoding='utf-8').write(
    open(os.path.join(app, 'src/main/AndroidManifest.xml'), encoding='utf-8').read().replace(
        '</application>', '    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>'))
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
       '-M', test_manifest,
       '-I', framework, '-F', apk, '-J', rdir, '--output-text-symbols', symdir,
       '-S', os.path.join(app, 'src/main/res')]
# aapt v1 reads AAR resources written for aapt2 once a few aapt2-only spellings are rewritten
libres = os.path.join(out, 'lib-res')
shutil.rmtree(libres, ignore_errors=True)
for _, _, d in libs:
    src = os.path.join(d, 'res')
    if not os.path.isdir(src):
        continue
    dst = os.path.join(libres, os.path.basename(d))
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        if not os.path.basename(root).startswith('values'):
            continue
        for f in files:
            fp = os.path.join(root, f)
            t = open(fp, encoding='utf-8').read()
            t2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t2 = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t2)
            for a in UNKNOWN_ATTRS:
                t2 = re.sub(r'<attr name="android:%s"\s*/>' % a, '', t2)
                t2 = re.sub(r'<item name="android:%s">[^<]*</item>' % a, '', t2)
            if t2 != t:
                open(fp, 'w', encoding='utf-8').write(t2)
    cmd += ['-S', dst]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.exit('aapt failed:\n' + r.stderr[-6000:])

# merged symbol table
ids, arrays = {}, {}
for line in open(os.path.join(symdir, 'R.txt'), encoding='utf-8'):
    parts = line.split(' ', 3)
    if len(parts) < 4:
        continue
    jtype, rtype, name, value = parts[0], parts[1], parts[2], parts[3].strip()
    (arrays if jtype == 'int[]' else ids)[(rtype, name)] = value

gen = os.path.join(out, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
done = set()
for coord, pkg, d in libs:
    rtxt = os.path.join(d, 'R.txt')
    if not pkg or pkg == app_pkg or pkg in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    done.add(pkg)
    classes = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        jtype, rtype, name = parts[0], parts[1], parts[2]
        table = arrays if jtype == 'int[]' else ids
        value = table.get((rtype, name))
        if value is None:
            continue
        if jtype == 'int[]':
            classes.setdefault(rtype, []).append(f'    public static int[] {name} = {value};')
        else:
            classes.setdefault(rtype, []).append(f'    public static int {name} = {value};')
    body = '\n'.join(f'  public static final class {t} {{\n    private {t}() {{}}\n' + '\n'.join(f) + '\n  }'
                     for t, f in sorted(classes.items()))
    pdir = os.path.join(gen, *pkg.split('.'))
    os.makedirs(pdir, exist_ok=True)
    open(os.path.join(pdir, 'R.java'), 'w').write(
        f'package {pkg};\n\n/** Generated from {coord} R.txt with the merged ids. */\npublic final class R {{\n  private R() {{}}\n{body}\n}}\n')

# Robolectric: binary resources from the apk built here
tc = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
open(os.path.join(tc, 'test_config.properties'), 'w').write(
    f'android_resource_apk={apk}\n'
    f'android_merged_manifest={test_manifest}\n'
    f'android_merged_assets={os.path.join(app, "src/main/assets")}\n'
    f'android_custom_package={app_pkg}\n')
print(f'aapt: {apk}, R classes for {len(done)} library packages')
