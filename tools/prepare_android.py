#!/usr/bin/env python3
"""Does the Android build's part that Maven cannot: puts the AARs' classes on the class path,
compiles the resources with Debian's aapt into R classes and target/resources.ap_, and tells
Robolectric where they are.

Usage: prepare_android.py <project dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def extract_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith('/') or re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', entry):
                continue
            z.extract(entry, dest)


def fix_values(text):
    """Rewrites what aapt v1 against the API 29 framework rejects in current library resources."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"[^>]*/>', '', text)
    text = re.sub(r'\s*<item\s+name="android:lStar">[^<]*</item>', '', text)

    def fix_styleable(match):
        block, seen = match.group(0), set()

        def attr(m):
            name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return re.sub(r'\s+format="[^"]*"', '', m.group(0))
            return m.group(0)
        return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, block, flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix_styleable, text, flags=re.S)


def unpack_aars(base, target):
    """Each AAR's classes go to target/classes (androidx.test's to target/test-classes); its resources,
    made readable for aapt v1, to target/aar/<name>/res. Returns [(res dir, manifest package)]."""
    libraries = []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aar', name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        classes = os.path.join(target, 'test-classes' if name.startswith('androidx.test.') else 'classes')
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                extract_classes(jar, classes)
        res = os.path.join(out, 'res')
        for values in glob.glob(os.path.join(res, 'values*', '*.xml')):
            with open(values, encoding='utf-8') as f:
                text = f.read()
            fixed = fix_values(text)
            if fixed != text:
                with open(values, 'w', encoding='utf-8') as f:
                    f.write(fixed)
        rtxt = os.path.join(out, 'R.txt')
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
        libraries.append((res if os.path.isdir(res) else None, package if has_r else None))
    return libraries


def compile_resources(base, target, libraries):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for _, p in libraries if p and p != 'movie.mov.app'})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for res, _ in libraries:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    # androidx.core's code reads ColorStateListItem_android_lStar, an attribute aapt v1 cannot know.
    core_r = os.path.join(gen, 'androidx', 'core', 'R.java')
    if os.path.exists(core_r):
        with open(core_r, encoding='utf-8') as f:
            text = f.read()
        m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;'
                                % (m.group(1) or '', m.group(2)))
            with open(core_r, 'w', encoding='utf-8') as f:
                f.write(text)


def robolectric_config(base, target):
    out = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_custom_package=movie.mov.app\n')


def main():
    base = os.path.abspath(sys.argv[1])
    target = os.path.join(base, 'target')
    libraries = unpack_aars(base, target)
    compile_resources(base, target, libraries)
    robolectric_config(base, target)


if __name__ == '__main__':
    main()
