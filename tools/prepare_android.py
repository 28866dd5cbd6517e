#!/usr/bin/env python3
"""Does what Gradle's Android plugin would, for Maven (run in generate-sources, from the root):
unpacks the AARs that Maven copied to target/aars (classes into target/classes, resources into
target/aar/<name>/res in the older syntax that Debian's aapt reads), builds R for the app and
for every library package plus the resource apk, writes com.norbeto.BuildConfig and
Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.getcwd()
t = os.path.join(root, 'target')
framework = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
backend = os.environ.get('BACKEND_URL', 'http://127.0.0.1:8089/')
classes = os.path.join(t, 'classes')
# Old support-library AARs (dragged in by the Snowplow tracker) clash with androidx core's
# resources; their classes are kept, their resources are not needed.
NO_RES = ('support-', 'runtime-1.1.1', 'livedata', 'viewmodel-1.1.1', 'extensions-1.1.1')


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]*)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    # aapt's framework (API 29) has no android:lStar; an app attribute of the same field name
    # keeps R.styleable.X_android_lStar, which the libraries' code reads.
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]*)">(\d+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(t, 'aar', name)
    stamp = os.path.join(classes, 'META-INF', 'aar-' + name)
    if os.path.isdir(d) and os.path.getmtime(d) >= os.path.getmtime(aar) and os.path.exists(stamp):
        return d
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    with zipfile.ZipFile(aar) as z:
        z.extractall(os.path.join(d, 'x'))
    x = os.path.join(d, 'x')
    entries = []
    for jar in [os.path.join(x, 'classes.jar')] + glob.glob(os.path.join(x, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                        continue
                    z.extract(n, classes)
                    entries.append(n)
    res = os.path.join(x, 'res')
    if os.path.isdir(res) and not name.startswith(NO_RES):
        macros = {}
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for k, v in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[k] = v
        out = os.path.join(d, 'res')
        for folder in os.listdir(res):
            if api_level(folder) >= 30:
                continue
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                dst = os.path.join(out, folder, f)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if not f.endswith('.xml'):
                    shutil.copy(src, dst)
                    continue
                text = open(src, encoding='utf-8').read()
                for k, v in macros.items():
                    text = text.replace('@macro/' + k + '"', v + '"').replace('@macro/' + k + '<', v + '<')
                if folder.startswith('values'):
                    text = rewrite_values(text, macros)
                else:
                    text = re.sub(r'android:lStar="[^"]*"', '', text)
                    if folder.startswith('layout'):
                        text = text.replace('"@id/', '"@+id/')
                open(dst, 'w', encoding='utf-8').write(text)
        manifest = os.path.join(x, 'AndroidManifest.xml')
        rtxt = os.path.join(x, 'R.txt')
        if os.path.exists(manifest) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]*)"', open(manifest, encoding='utf-8').read())
            if m:
                open(os.path.join(d, 'package'), 'w').write(m.group(1))
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').write('\n'.join(entries))
    os.utime(d)
    return d


def remove_stale_classes(aars):
    """Only the AARs' classes stay in target/classes: the project's are compiled anew, so none
    remains from a source that has left the build."""
    keep = set()
    for aar in aars:
        stamp = os.path.join(classes, 'META-INF', 'aar-' + os.path.basename(aar)[:-4])
        keep.add(os.path.relpath(stamp, classes))
        if os.path.exists(stamp):
            keep.update(open(stamp).read().split('\n'))
    for dirpath, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), classes)
            if rel not in keep:
                os.remove(os.path.join(dirpath, f))


def main():
    os.makedirs(classes, exist_ok=True)
    res_args, packages = [], set()
    aars = sorted(glob.glob(os.path.join(t, 'aars', '*.aar')))
    for aar in aars:
        d = unpack(aar)
        if os.path.isdir(os.path.join(d, 'res')):
            res_args += ['-S', os.path.join(d, 'res')]
        if os.path.exists(os.path.join(d, 'package')):
            packages.add(open(os.path.join(d, 'package')).read().strip())
    remove_stale_classes(aars)
    packages.discard('com.norbeto')
    rdir = os.path.join(t, 'generated-sources', 'r')
    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', rdir, '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(root, 'src/main/res')] + res_args
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(packages))]
    cmd += ['-I', framework, '-F', os.path.join(t, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    bc = os.path.join(t, 'generated-sources', 'buildconfig', 'com', 'norbeto')
    os.makedirs(bc, exist_ok=True)
    open(os.path.join(bc, 'BuildConfig.java'), 'w').write(f'''package com.norbeto;

/** Generated by tools/prepare_android.py: the fields of Gradle's BuildConfig that the code reads. */
public final class BuildConfig {{
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.norbeto";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.0.37";
  /** The backend and its identity server: a setting (backend.url), by default this machine. */
  public static final String BASE_URL = System.getProperty("backend.url", "{backend}");
  public static final String AUTH_ISSUER_URI = BASE_URL;
}}
''')

    tc = os.path.join(t, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tc, exist_ok=True)
    open(os.path.join(tc, 'test_config.properties'), 'w').write(
        f"android_merged_manifest={root}/src/main/AndroidManifest.xml\n"
        f"android_resource_apk={t}/resources.ap_\n"
        "android_custom_package=com.norbeto\n")


if __name__ == '__main__':
    main()
