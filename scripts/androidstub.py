"""Builds target/android-stub.apk: a package 'android' holding the framework names that AAR res use and that
Debian's framework-res.apk (API 29) lacks, at their real ids as android-all's android.R gives them."""
import os, re, sys, subprocess, glob

T, FW = sys.argv[1], sys.argv[2]
jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
have = set(re.findall(r'android:(\w+)/([\w.]+):', subprocess.run(
    ['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout))
defs = {'attr': '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
        'color': '<color name="%s">#ff808080</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
        'string': '<string name="%s"></string>', 'integer': '<integer name="%s">0</integer>',
        'bool': '<bool name="%s">false</bool>', 'id': '<item type="id" name="%s"/>'}
entries, publics = [], []
for typ, fmt in defs.items():
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$' + typ], capture_output=True, text=True).stdout
    for name, val in re.findall(r'public static final int (\w+) = (-?\d+);', out):
        if (typ, name) in have:
            continue
        entries.append(fmt % name)
        publics.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, int(val) & 0xffffffff))
d = os.path.join(T, 'android-stub')
os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
open(os.path.join(d, 'AndroidManifest.xml'), 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write(
    '<resources>\n' + '\n'.join(entries) + '\n</resources>\n')
open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write(
    '<resources>\n' + '\n'.join(publics) + '\n</resources>\n')
subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                '-S', os.path.join(d, 'res'), '-F', os.path.join(T, 'android-stub.apk')], check=True)
