"""Rewrites an unpacked AAR's res in place into what Debian's aapt (v1) accepts."""
import os, re, sys, glob

res = sys.argv[1]
values = [f for f in glob.glob(os.path.join(res, 'values*', '*.xml'))]
macros = {}
for f in values:
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
        macros[m.group(1)] = m.group(2).strip()

def unmacro(s):
    for _ in range(5):
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    return s

def styleable_fix(m):
    return re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))

for f in values:
    s = open(f, encoding='utf-8').read()
    o = s
    s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
    s = unmacro(s)
    s = re.sub(r'<id name=', '<item type="id" name=', s)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable_fix, s, flags=re.S)
    s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)

ANS = 'http://schemas.android.com/apk/res/android'
DIRS = {'drawable': 'drawable', 'animation': 'animator', 'interpolator': 'interpolator',
        'fillColor': 'color', 'strokeColor': 'color', 'color': 'color', 'valueFrom': 'animator'}
count = [0]

def inline(path, s):
    # moves each <aapt:attr name="android:x"> child element into a file of its own
    pat = re.compile(r'<aapt:attr\s+name="android:(\w+)"\s*>\s*(<(\w[\w-]*)\b.*?</\3>|<\w[^>]*/>)\s*</aapt:attr>', re.S)
    while True:
        m = None
        for c in pat.finditer(s):
            if '<aapt:attr' not in c.group(2):
                m = c
                break
        if not m:
            return s
        attr, body = m.group(1), m.group(2)
        count[0] += 1
        kind = DIRS.get(attr, 'drawable')
        name = '%s_aapt_%d' % (os.path.splitext(os.path.basename(path))[0], count[0])
        os.makedirs(os.path.join(res, kind), exist_ok=True)
        body = re.sub(r'^<(\w[\w-]*)', r'<\1 xmlns:android="%s" xmlns:aapt="http://schemas.android.com/aapt"' % ANS, body, count=1)
        open(os.path.join(res, kind, name + '.xml'), 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
        # the attribute goes on the enclosing element's start tag
        stack = []
        for t in re.finditer(r'<(/?)([\w:.-]+)[^>]*?(/?)>', s[:m.start()]):
            if t.group(1):
                stack.pop()
            elif not t.group(3):
                stack.append(t)
        end = stack[-1].end() - 1
        ins = ' android:%s="@%s/%s"' % (attr, kind, name)
        s = s[:m.start()] + s[m.end():]
        s = s[:end] + ins + s[end:]

for f in glob.glob(os.path.join(res, '*', '*.xml')):
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        continue
    s = open(f, encoding='utf-8').read()
    o = s
    s = unmacro(re.sub(r'@id/', '@+id/', s))
    if '<aapt:attr' in s:
        s = inline(f, s)
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
